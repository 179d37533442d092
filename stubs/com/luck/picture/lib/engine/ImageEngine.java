// Stand-in for PictureSelector's ImageEngine (not served on Maven Central): the image loader handed to the picker.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
