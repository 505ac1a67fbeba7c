/*
 * Carries one String, nr, read through getNr(); it is null until something fills it reflectively.
 */
package com.fenlavel.cardc.dto;

/**
 * 营销海报网页经 JS 传来的分享文字
 */
public class JsHaiBaoDto {
    private String nr;

    public String getNr() {
        return nr;
    }
}
