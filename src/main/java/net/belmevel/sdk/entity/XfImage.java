package net.belmevel.sdk.entity;

/**
 * An uploaded image.
 */
public class XfImage {
    /**
     * Set only from a successful upload's data.url, so never null there.
     */
    public String url;
}
