package com.fenlavel.cardc.services;

import com.fenlavel.cardc.model.CarPrice;

/**
 * 车辆预定/成交页面的流程: 初始化界面, 取数据, 显示数据, 提交
 */
public interface CarViewMore {
    void init();

    void getData();

    void bindData(CarPrice carPrice);

    void submitData();
}
