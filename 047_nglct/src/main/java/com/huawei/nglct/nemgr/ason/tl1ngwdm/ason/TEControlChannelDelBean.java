package com.huawei.nglct.nemgr.ason.tl1ngwdm.ason;

/**
 * Description ： 删除控制通道，参数转换与创建相同
 */
public class TEControlChannelDelBean extends TEControlChannelCreateBean
{
}
