// Stand-in for PictureSelector's LocalMedia (not served on Maven Central): one picked file; f is its path.
package com.luck.picture.lib.entity;

public class LocalMedia {
    public String f;
}
