/*
 * Request describing a new dynamic view. Eight leading fields give the user, parent view, label,
 * type, creation kind, process, topology tree sub-view and display mode. Eight optional fields,
 * indexed 0 through 7, add an explicit view ID, a base view, a root sub-view object, two flags, a
 * process marker, a comment and a background. Neither constructor allocates anything, so every
 * field starts null, including oRootSubmap.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.check.AsnSubmapTab;

import java.math.BigInteger;

@NiClass
public class AsnEmsIfCreateDynamicViewReq  extends BaseFStruct{
	public BigInteger iUserID;			//用户ID
    public BigInteger iParentViewID;	//父视图ID，如果是通用视图为-1
    public byte[] szViewLabel;		//动态视图的别名,或用户名等
    public BigInteger iViewType;		//视图类型,见EMS_VIEW_TYPE
    public BigInteger iCreateType;	// 0:自动生成，1:用户配置
    public BigInteger iProcID;			//进程ID ,一个EMS可以加载多个进程，进程通过不同的接口,制定进程对某个视图做某我种操作后,只有该进程有权利修改该视图,见EMS_DM_PROCESS
    public byte[] szTopoTreeSubMapID;	// 动态视图对应的拓扑树的根子视图ID
    public BigInteger iDisplayMode;	//显示模式 0/1
    @Optional(0)	public BigInteger iViewID;			//视图ID,如果不填EMS自动产生
    @Optional(1)	public BigInteger iBaseViewID;		//继承的父视图ID,如果没有为0
    @Optional(2)	public AsnSubmapTab oRootSubmap; //顶层子视图对象，如果没有就不填
    /**
     * The defaults named in the comments below are not assigned in this class; a field the caller
     * leaves out stays null in this object.
     */
    @Optional(3)	public BigInteger iFilterTree;		//是否进行拓扑树过滤 0:不过滤 1:过滤,默认是1
    @Optional(4)	public BigInteger iIsFix;			//是否是固定子视图 0:不是固定子视图 1: 固定子视图 ,默认是0
    @Optional(5)	public BigInteger iDmProc;			//DM进程标示<A:Admin,U:User,M:Monitor> 每个进程对视图数据进行相关的操作
    @Optional(6)	public byte[] szComment;			//动态视图注释
    @Optional(7)	public byte[] szSubmapBackgroud;	//子视图背景图片
    
    public AsnEmsIfCreateDynamicViewReq(){
        super();
    }

    public AsnEmsIfCreateDynamicViewReq(AsnEmsIfCreateDynamicViewReq obj) {
        super();
        copy(obj);
    }
}
