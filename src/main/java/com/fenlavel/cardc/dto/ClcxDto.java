/*
 * Models a result with a status code, a message, a total and a list of brands, each brand holding
 * a list of series entries, so the data nests three levels deep. Plain setters store every value
 * as given. The int fields default to 0 and the rest to null when never set.
 */
package com.fenlavel.cardc.dto;

import java.util.List;

public class ClcxDto {

    /**
     * Result and Total are int, so an unset value reads as 0 and can't be told apart from a real
     * 0.
     */
    private int Result;
    private String Message;
    private int Total;
    private List<DataBean> Data;

    public int getResult() {
        return Result;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String BrandName;
        /**
         * SerialCount is a String while the outer Total is an int, so numeric use of SerialCount
         * needs parsing first.
         */
        private String SerialCount;
        private List<SerialDetailBean> SerialDetail;

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        public String getSerialCount() {
            return SerialCount;
        }

        public void setSerialCount(String SerialCount) {
            this.SerialCount = SerialCount;
        }

        public List<SerialDetailBean> getSerialDetail() {
            return SerialDetail;
        }

        public void setSerialDetail(List<SerialDetailBean> SerialDetail) {
            this.SerialDetail = SerialDetail;
        }

        public static class SerialDetailBean {

            private String SerialID;
            private String SerialName;
            private String SerialCarLevel;

            public String getSerialID() {
                return SerialID;
            }

            public void setSerialID(String SerialID) {
                this.SerialID = SerialID;
            }

            public String getSerialName() {
                return SerialName;
            }

            public void setSerialName(String SerialName) {
                this.SerialName = SerialName;
            }

            public String getSerialCarLevel() {
                return SerialCarLevel;
            }

            /**
             * The parameter is lower-case serialCarLevel, so the bare SerialCarLevel on the next
             * line names the field and no this. is needed.
             */
            public void setSerialCarLevel(String serialCarLevel) {
                SerialCarLevel = serialCarLevel;
            }
        }
    }
}
