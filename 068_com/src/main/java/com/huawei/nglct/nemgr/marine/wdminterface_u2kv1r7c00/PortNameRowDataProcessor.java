package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

/**
 * The NG WDM port name processor, for the port name attribute, as a processor of this package's
 * factory.
 */
class PortNameRowDataProcessor extends com.huawei.nglct.nemgr.ngwdm.wdminterface.PortNameRowDataProcessor
    implements WdmInterfaceRowDataProcessorIF
{
    PortNameRowDataProcessor()
    {
        // Binds the NG WDM base processor to the W32PORT_ATTR_NAME attribute.
        super("W32PORT_ATTR_NAME");
    }
}
