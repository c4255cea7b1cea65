/*
 * Resolves a comma-separated list of name=value pairs to transport NE objects keyed by NE id. The
 * NE entry is parsed as an integer; 0 returns every NE from TEV8NEListMgr, and any other value
 * returns just that NE. One lazily created instance is shared.
 */
package com.huawei.trans.basemoadapter.impl;

import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.basemo.model.EquipmentModelIF;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.trans.basemoadapter.impl.inte.TEV8NEListMgr;
import com.huawei.trans.basemoadapter.mo.TETransNE;

import java.util.HashMap;
import java.util.Map;

public class TEEquipmentModelImpl implements EquipmentModelIF {
    private static TEEquipmentModelImpl instance;
    
    private TEEquipmentModelImpl() {
        
    }
    
    public static synchronized TEEquipmentModelImpl getInstance() {
        if(instance == null){
            instance = new TEEquipmentModelImpl();
        }
        return instance;
    }

    /**
     * For "NE=12,X=3" the pairs become {NE:12, X:3} and the result is {12: ne}; a missing NE key
     * makes parseInt throw NumberFormatException, which is wrapped in NemgrException with code
     * 1090646019.
     */
    @Override
    public Map<Integer, BaseMO> getMO(String moc) throws NemgrException {
        Map<String, String> nameValue = new HashMap<String, String>();
        String[] mocParts = moc.split(",");
        int len = mocParts.length;
        for (int i = 0; i < len; i++) {
            String[] names = mocParts[i].split("=");
            nameValue.put(names[0], names[1]);
        }
        int neid = 0;
        try {
            neid = Integer.parseInt(nameValue.get("NE"));
        } catch (NumberFormatException ex) {
            throw new NemgrException(1090646019, ex);
        }
        Map<Integer, BaseMO> ret = new HashMap<Integer, BaseMO>();
        // An NE value of 0 selects all NEs.
        if (neid == 0) {
            Map<Integer, TETransNE> allnes = TEV8NEListMgr.getInstance().getAllNE();
            ret.putAll(allnes);
        } else {
            TETransNE ne = TEV8NEListMgr.getInstance().getNE(neid);
            ret.put(neid, ne);
        }
        return ret;
    }

    @Override
    public String getName() {
        // The name reported is the fully qualified class name.
        return TEEquipmentModelImpl.class.getName();
    }
}
