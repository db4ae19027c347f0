/*
 * HashMap with a chainable set, e.g. Kv.by("a", 1).set("b", 2) builds a map in one expression.
 */
package com.sg.dalsaro.utils;

import java.util.HashMap;

public class Kv extends HashMap<Object, Object> {

    public static Kv by(Object key, Object value) {
        return new Kv().set(key, value);
    }

    public Kv set(Object key, Object value) {
        put(key, value);
        return this;
    }
}
