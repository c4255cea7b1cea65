/*
 * Declares an empty serializable class holding only its serialization version.
 */
package com.huawei.uflight.adapter;

import java.io.Serializable;

public class NeVerStr implements Serializable {

    private static final long serialVersionUID = -856072961542230173L;

}
