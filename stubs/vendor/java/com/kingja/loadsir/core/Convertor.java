/*
 * Stand-in for LoadSir (com.kingja.loadsir, not served by Maven Central): a small working
 * replacement written from the app's callers. A Convertor maps a value to the state to show.
 */
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

/**
 * Picks the state class for a value given to LoadService.showWithConvertor.
 */
public interface Convertor<T> {
    Class<? extends Callback> map(T t);
}
