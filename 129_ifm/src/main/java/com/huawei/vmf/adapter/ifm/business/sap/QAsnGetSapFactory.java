/*
 * Singleton that maps an interface type code to one of the sap query adapters. It shares one
 * adapter instance per kind, except code 65565, which gets a new QAsnGetAtmBundleSap on every
 * call. Code 65543 also depends on the transaction context, and any unlisted code gets the default
 * adapter.
 */
package com.huawei.vmf.adapter.ifm.business.sap;

import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;

public class QAsnGetSapFactory
{
    
    public static final Integer SERVICE_TYPE_ATM = 0;
    private static final QAsnGetAtmSap atmSap = new QAsnGetAtmSap();
    private static final DefaultQAsnGetSap defaultSap = new DefaultQAsnGetSap();
    private static final QAsnGetE1T1Sap e1t1Sap = new QAsnGetE1T1Sap();
    private static final QAsnGetEthSap ethSap = new QAsnGetEthSap();
    
    private static final QAsnGetSapFactory instance = new QAsnGetSapFactory();
    
    
    public static final QAsnGetSapFactory getInstance()
    {
        return instance;
    }
    
    public IQAsnGetSap getSapAdaptor(Integer type)
    {
        return getSapAdaptor(type, null);
    }
    
    /**
     * 获取接口类型对应的适配器
     * @param type type
     * @param context context
     * @return IQAsnGetSap
     */
    public IQAsnGetSap getSapAdaptor(Integer type, IAsnTranslationContext context)
    {
        // type is compared with equals, so a null type throws NullPointerException; these three
        // codes go to the Ethernet adapter.
        if(type.equals(65559)|| type.equals(65570) || type.equals(65636))
        {
            return ethSap;
        }
        else if(type.equals(65560) || type.equals(65537) || type.equals(65617))
        {
            return atmSap;
        }
        else if(type.equals(65543))
        {
            // PWE3业务类型为ATM时按ATM接口查询
            if(null != context
                    && null !=context.getTransactionContext()
                    && null != context.getTransactionContext().getProperty("PWE3_SERVICE_TYPE")
                    && SERVICE_TYPE_ATM.equals(context.getTransactionContext().getProperty("PWE3_SERVICE_TYPE")))
            {
                // Chosen only when the PWE3_SERVICE_TYPE property equals Integer 0 under
                // Integer.equals; a null context or transaction context, or any other value, falls
                // through to e1t1Sap.
                return atmSap;
            }
            else
            {
                return e1t1Sap;
            }
        }
        else if(type.equals(65565))
        {
            return new QAsnGetAtmBundleSap();  // ATM MRG
        }
        
        
        return defaultSap;
    }

}
