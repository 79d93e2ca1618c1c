package com.telmeno.core.debugtools.model.subitem;

/**
 * One choice of a change item.
 */
public interface ExpandItem<T> {

    /**
     * The text shown in the list of choices.
     */
    String showTitle();

    /**
     * The value that goes back with the chosen item.
     */
    T data();
}
