/*
 * Empty generic base type, which AbstractNormalDialog extends without a type argument.
 */
package com.km.ui.dialog;

public abstract class BaseDialog<T> {
}
