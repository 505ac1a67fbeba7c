/*
 * Declares an empty class that holds no state and defines no behavior.
 */
package com.fenlavel.cardc.homebanner;

public class GlideImageLoader {
}
