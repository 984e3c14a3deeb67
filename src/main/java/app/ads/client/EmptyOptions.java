/*
 * Options type with no fields, shared through the single INSTANCE. hashCode is always the hash of
 * one fixed nine-slot array, and equals depends only on the type check. Any two EmptyOptions
 * therefore compare equal and hash alike, as hash-based lookups need.
 */
package app.ads.client;

import d4.ApiDescriptor;

import f4.ObjectUtils;

import java.util.Arrays;

public final class EmptyOptions implements ApiDescriptor.Options {
    public static final EmptyOptions INSTANCE = new EmptyOptions();

    @Override
    public int hashCode() {
        // The slots are four FALSE values and five nulls, all fixed, so every call returns the
        // same Arrays.hashCode result.
        Object[] values = new Object[9];
        Boolean status = Boolean.FALSE;
        values[0] = status;
        values[1] = status;
        values[2] = null;
        values[3] = status;
        values[4] = status;
        values[5] = null;
        values[6] = null;
        values[7] = null;
        values[8] = null;

        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object guest) {
        // Every ObjectUtils.equal call receives only constant arguments, so the result is the same
        // for any pair of EmptyOptions.
        return this == guest ||
                guest instanceof EmptyOptions && ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null);
    }
}
