package com.bradazo;

import java.io.Serializable;

/**
 * 图片选择的参数，随intent的"image_config"传给PhotoPickerActivity
 */
public class ImageConfig implements Serializable {
}
