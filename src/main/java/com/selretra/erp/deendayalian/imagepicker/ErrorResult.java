package com.selretra.erp.deendayalian.imagepicker;

/**
 * Why ImageFileSelector could not hand back an image.
 */
public enum ErrorResult {
    /**
     * permissionDenied comes only from the camera check in takePhoto; canceled is any non-OK
     * result.
     */
    error, canceled, permissionDenied
}
