/*
 * Makes ImageDecoder's file-descriptor constructor in tests delegate to the shadow's stream-based
 * constructor, so that decoding from a file source yields a decoder.
 */
package com.fennonor.car.activity;

import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;

/**
 * Robolectric 4.18.1's legacy ImageDecoder shadow lacks SDK 35's nCreate(FileDescriptor, long,
 * boolean, Source), so ImageView.setImageURI(file uri) meets a null decoder: read the file as a
 * stream instead.
 */
@Implements(ImageDecoder.class)
public class ShadowFileImageDecoder extends ShadowImageDecoder {

    /**
     * The length argument is ignored. The descriptor is wrapped in a stream and handed on with a
     * new 16384-byte buffer and the same flag and source.
     */
    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
        return nCreate(new FileInputStream(fd), new byte[16384], preferAnimation, src);
    }
}
