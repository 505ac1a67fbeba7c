/*
 * Shares one UserInfoDto through a lazily built singleton. Only instances obtained from
 * getInstance share it, since the implicit public constructor makes a fresh holder whose dto
 * starts as null.
 */
package com.fenlavel.cardc.dtoUtils;

import com.fenlavel.cardc.dto.UserInfoDto;

public class UserInfoDtoUtils {
    public UserInfoDto mDto = null;
    private static UserInfoDtoUtils instance = null;

    public UserInfoDto getDto() {
        return mDto;
    }

    public void setDto(UserInfoDto mDto) {
        this.mDto = mDto;
    }

    public static UserInfoDtoUtils getInstance() {
        if(instance == null){
            synchronized (UserInfoDtoUtils.class) {
                if(instance == null)
                    instance = new UserInfoDtoUtils();
            }
        }
        return instance;
    }
}
