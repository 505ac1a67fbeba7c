/*
 * Holds one AppHomeFeatureCountDto in a lazily created singleton with no listener. It is a
 * separate instance from AppHomeFeatureCountDtoUtils, so a dto set on one is not seen through the
 * other.
 */
package com.fenlavel.cardc.dtoUtils;

import com.fenlavel.cardc.dto.AppHomeFeatureCountDto;

public class AppHomeFeatureDtoUtils {
    public AppHomeFeatureCountDto mDto = null;
    private static AppHomeFeatureDtoUtils instance = null;

    public AppHomeFeatureCountDto getDto() {
        return mDto;
    }

    public void setDto(AppHomeFeatureCountDto mDto) {
        this.mDto = mDto;
    }

    public static AppHomeFeatureDtoUtils getInstance() {
        if(instance == null){
            synchronized (AppHomeFeatureDtoUtils.class) {
                if(instance == null)
                    instance = new AppHomeFeatureDtoUtils();
            }
        }
        return instance;
    }
}
