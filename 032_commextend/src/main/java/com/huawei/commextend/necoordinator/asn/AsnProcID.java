/*
 * Pairs a process type with a process handle as one message structure. The copy constructor fills
 * its fields from another instance through the inherited copy method.
 */
package com.huawei.commextend.necoordinator.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 进程ID
 */

@NiClass
public class AsnProcID extends BaseFStruct {
    
    /**
     * 类型
     */
    public int procType;
    
    /**
     * 句柄
     */
    public int procHandle;
    
    

   
    public AsnProcID() {
    }

    public AsnProcID(AsnProcID arg) {
        copy(arg);
    }
}
