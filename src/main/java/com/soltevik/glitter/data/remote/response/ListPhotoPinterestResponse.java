/*
 * Mirrors the pins body as nested objects. Callers reach the list through getData().getPins() and
 * must check each step for null.
 */
package com.soltevik.glitter.data.remote.response;

import java.util.List;

/**
 * Body of the pins API: {"data": {"pins": [...]}}.
 */
public final class ListPhotoPinterestResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static final class Data {
        private List<Pin> pins;

        public List<Pin> getPins() {
            return pins;
        }
    }
}
