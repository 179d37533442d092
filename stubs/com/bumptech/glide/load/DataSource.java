// Stand-in for Glide 4's DataSource (not served on Maven Central): where a loaded resource came from.
package com.bumptech.glide.load;

public enum DataSource { LOCAL, REMOTE }
