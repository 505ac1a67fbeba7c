/*
 * Mutable holder for one statistics cell: a label, a count kept as a string and a unit string, so
 * the count is shown as given, with no parsing or formatting.
 */
package com.fenlavel.cardc.model;

/**
 * 统计格子: 名称、数量、单位
 */
public class TaskBean {
    private String taskName;
    private String taskNumber;
    private String danwei;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(String taskNumber) {
        this.taskNumber = taskNumber;
    }

    public String getDanwei() {
        return danwei;
    }

    public void setDanwei(String danwei) {
        this.danwei = danwei;
    }
}
