/*
 * Holds one brand entry as plain fields and nests child entries of the same type in sub_list, so a
 * list of brands can form a tree. Getters return exactly what the setters stored, with no checks
 * and no copies.
 */
package com.fenlavel.cardc.model;

import java.util.List;

public class BrandOfQuery {

    private int brand_id;
    private String brand_name;
    /**
     * As a primitive int it reads 0 when never set, so an unset price cannot be told apart from
     * zero.
     */
    private int brand_price;
    private String brand_letter;
    private String brand_tips;
    /**
     * Stored as a String rather than a boolean, as is is_pause below, so callers compare text
     * values.
     */
    private String is_need_engine_number;
    private String is_pause;//是否暂停
    /**
     * Null until set. Nothing stops a node from being added to its own list, so a recursive walk
     * relies on the data actually forming a tree.
     */
    private List<BrandOfQuery> sub_list;

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setBrand_price(int brand_price) {
        this.brand_price = brand_price;
    }

    public void setBrand_letter(String brand_letter) {
        this.brand_letter = brand_letter;
    }

    public void setBrand_tips(String brand_tips) {
        this.brand_tips = brand_tips;
    }

    public void setIs_need_engine_number(String is_need_engine_number) {
        this.is_need_engine_number = is_need_engine_number;
    }

    public void setIs_pause(String is_pause) {
        this.is_pause = is_pause;
    }

    public void setSub_list(List<BrandOfQuery> sub_list) {
        this.sub_list = sub_list;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public int getBrand_price() {
        return brand_price;
    }

    public String getBrand_letter() {
        return brand_letter;
    }

    public String getBrand_tips() {
        return brand_tips;
    }

    public String getIs_need_engine_number() {
        return is_need_engine_number;
    }

    public String getIs_pause() {
        return is_pause;
    }

    public List<BrandOfQuery> getSub_list() {
        return sub_list;
    }
}
