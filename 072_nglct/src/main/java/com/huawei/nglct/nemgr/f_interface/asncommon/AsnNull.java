/*
 * FStruct whose serialize and deserialize bodies are empty, so it writes no bytes and reads none
 * from the stream.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnNull implements FStruct {

    public void deserialize(Decoder decoder) throws FStruException {
    }

    public void serialize(Encoder encoder) throws FStruException {
    }

}
