/*
 * Immutable name and value pair for one HTTP header, compared and hashed on both fields so equal
 * headers match in sets and maps.
 */
package com.mintegral.msdk.base.common.net.header;

import android.text.TextUtils;

import androidx.asynclayoutinflater.R;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

public final class Header {
    private final String name;
    private final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Header header = (Header) obj;
        // TextUtils.equals treats two nulls as equal.
        return TextUtils.equals(this.name, header.name) && TextUtils.equals(this.value, header.value);
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiplier 31 over the same fields as equals; example: name hash 2 and
        // value hash 5 give 2*31+5 = 67.
        return (this.name.hashCode() * 31) + this.value.hashCode();
    }

    @Override
    public final String toString() {
        // Builds the text by joining name and value between fixed constants.
        return R.layout.JDpJBZxKEw + this.name + AsyncLayoutInflater.diyofriqTfct + this.value + R.dimen.TtUX;
    }
}
