// Stand-in for Glide 4's Target (not served on Maven Central): what a load goes into (the stand-in loads report no target).
package com.bumptech.glide.request.target;

public interface Target<R> {
}
