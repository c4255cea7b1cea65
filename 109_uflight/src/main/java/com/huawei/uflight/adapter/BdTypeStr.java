/*
 * Declares a serializable class with no fields besides its serialization version.
 */
package com.huawei.uflight.adapter;

import java.io.Serializable;

public class BdTypeStr implements Serializable
{

    private static final long serialVersionUID = 1288231632639089084L;

}
