/*
 * Keeps one MemberInfoDto in a lazily created process-wide singleton. getInstance builds it under
 * the class lock on first use, and the dto stays null until setDto runs or mDto is written
 * directly.
 */
package com.fenlavel.cardc.dtoUtils;

import com.fenlavel.cardc.dto.MemberInfoDto;

public class MemberInfoDtoUtils {
    public MemberInfoDto mDto = null;
    private static MemberInfoDtoUtils instance = null;

    public MemberInfoDto getDto() {
        return mDto;
    }

    public void setDto(MemberInfoDto mDto) {
        this.mDto = mDto;
    }

    public static MemberInfoDtoUtils getInstance() {
        if(instance == null){
            synchronized (MemberInfoDtoUtils.class) {
                if(instance == null)
                    instance = new MemberInfoDtoUtils();
            }
        }
        return instance;
    }
}
