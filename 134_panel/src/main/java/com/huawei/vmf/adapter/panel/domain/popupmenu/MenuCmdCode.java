/*
 * Fixed command codes for popup menu items, held as boxed Integer constants.
 */
package com.huawei.vmf.adapter.panel.domain.popupmenu;

public class MenuCmdCode
{
    /**
     * 测试专用
     */
    public static final Integer TEST_CMD = 123;
    
    public static final Integer JMP_TUNNEL_CMD = 223;
    public static final Integer JMP_ELAN_CMD = 224;
    public static final Integer JMP_ELINE_CMD = 225;
    public static final Integer JMP_CES_CMD = 226;
}
