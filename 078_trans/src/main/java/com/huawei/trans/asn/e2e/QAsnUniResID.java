/*
 * Identifies one resource by FDN and MOC strings held as raw bytes and by an NE id. The optional
 * poSerialNum stays null unless it is set.
 */
package com.huawei.trans.asn.e2e;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class QAsnUniResID extends BaseFStruct{

    public QAsnUniResID(){
    }

    public QAsnUniResID(QAsnUniResID another){
        this.copy(another);
    }
    
    public byte[] strFDN;
    public byte[] strMOC;
    public int neID;
    @Optional(value=0, tagClass=2)
    public byte[] poSerialNum;
    
   
}
