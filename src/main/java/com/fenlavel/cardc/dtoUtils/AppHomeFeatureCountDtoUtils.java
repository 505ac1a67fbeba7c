/*
 * Keeps one shared AppHomeFeatureCountDto in a lazily created singleton and lets one registered
 * listener be told about it. setDto only stores the reference and notifies nobody, so code that
 * changes the dto must call appHomeFeatureCountDtoNotify afterwards if the listener should react.
 * The listener can then read the value through getInstance().getDto().
 */
package com.fenlavel.cardc.dtoUtils;

import com.fenlavel.cardc.dto.AppHomeFeatureCountDto;

public class AppHomeFeatureCountDtoUtils {
    public AppHomeFeatureCountDto mDto = null;
    private static AppHomeFeatureCountDtoUtils instance = null;
    /**
     * Single slot: a second setAppHomeFeatureCountDtoListener call replaces the first, and passing
     * null turns notification off because the notify method checks for null.
     */
    private AppHomeFeatureCountDtoListener listener;

    public AppHomeFeatureCountDto getDto() {
        return mDto;
    }

    public void setDto(AppHomeFeatureCountDto mDto) {
        this.mDto = mDto;
    }

    public static AppHomeFeatureCountDtoUtils getInstance() {
        if(instance == null){
            synchronized (AppHomeFeatureCountDtoUtils.class) {
                if(instance == null)
                    instance = new AppHomeFeatureCountDtoUtils();
            }
        }
        return instance;
    }

    public void appHomeFeatureCountDtoNotify() {
        if (listener!=null){
            listener.appHomeFeatureCountDtoCallback();
        }
    }


    public void setAppHomeFeatureCountDtoListener(AppHomeFeatureCountDtoListener listener){
        this.listener = listener;
    }

    public interface AppHomeFeatureCountDtoListener {
        void appHomeFeatureCountDtoCallback();
    }
}
