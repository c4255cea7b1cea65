package com.huawei.nglct.common;

import org.w3c.dom.Element;

/**
 * <p>
 * Description:功能树开放接口<br/>
 * 对于LCT相关的功能树定制，在NE工程中，实现该接口，并在定制配置文件中指定该实现类的为。
 * 例如，LCT开放给客户实施进行特定的功能树定制，配置如下： <br/>
 * &lt;entry&gt;com.huawei.nglct.ne.TEFuncTreeInterfaceGPON&lt;/entry &lt;br/>
 * 在需要实现功能树处解析用户权限时，通过TEInterfaceFactory的方法get来获得该接口实例，并执行功能树过滤方法判断是否展现。目前功能树为LCT和TE共用，但TE侧需要功能树均展现，所以目前只对LCT侧生效。
 * </p>
 */
public interface TEFuncTreeInterface
{
    /**
     * <p>
     * Description: 判断处于登陆状态的用户对于特定网元特定功能下是否显示某个节点<br/>
     * 本方法只供TE软测试开通版使用，如果无法确定则应该返回true,让用户权限在pss处理并决定
     * </p>
     * 
     * @param functionid 一级功能树id位于FunctionConstants
     * @param deviceLabel 功能树中网元节点从gis店拖过来的名字
     * @param levelId 不同级别的id对应不同节点，位于FunctionConstants
     * @param devcieConfig 网元的opconfig节点，用户判断实际的网元类型，有可能实例化的时候是G30，但是实际添加网元时是G22
     * @return true or false
     */
	public boolean isSupportFunc(int functionid , int levelId , String deviceLabel , Element devcieConfig);
	
}
