package com.huawei.vmf.extendpoint.qat;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 告警扩展点接口
 * 
 */
public interface IAlarmQatExtPoint
{

    /**
     * \brief:判定是否需要使用告警扩展点来获取告警实例
     * 
     * @param almId 告警ID
     * @param failureTimes 重试次数
     * @return true caller需要调用getObjList()来获取告警实例，false sService侧默认解析方式
     */

    public boolean isNeedUseExtpoint(final Integer almId, final Integer failureTimes);

    /**
     * \brief:获取所有相关板实体
     * 
     * @param almId 告警ID
     * @param failureTimes 重试次数
     * @return AlarmObjInfo Collection 设备所有相关实例信息集合
     * @throws Exception 如果失败则抛异常
     */

    public Collection<AlarmObjInfo> getObjList(final Integer almId, final Integer failureTimes)
        throws Exception;

    /**
     * \brief:获取本机机框id
     * 
     * @param almId 告警ID
     * @return String 本机机框ID
     */

    public String getChassisID(final Integer almId);

    /**
     * 告警对象信息
     */
    static class AlarmObjInfo
    {
        /**
         * The three fields have no defaults and stay null until their setters run.
         */
        private String objAlmName;

        private String objAlmType;

        private String objAlmInst;

        /**
         * Stays null until the first addOtherObj call, so readers of getOtherObjs must handle null
         * as "no related objects".
         */
        Collection<AlarmObjInfo> otherObjs = null;

        /**
         * 增加附加相关对象
         * 
         * @param otherObj 附加相关对象
         */
        public void addOtherObj(final AlarmObjInfo otherObj)
        {
            // Lazy creation keeps objects without related entries from allocating a list.
            if (this.otherObjs == null)
            {
                // The list keeps insertion order and accepts duplicates and null entries, since no
                // check is made.
                this.otherObjs = new ArrayList<AlarmObjInfo>();
            }

            // Not synchronized; concurrent first calls can each create a list and lose an
            // addition.
            this.otherObjs.add(otherObj);
        }

        /**
         * \brief 告警记录实例 <br>
         * 
         * @return String returns the objAlmInst.
         */

        public String getObjAlmInst()
        {
            return objAlmInst;
        }

        /**
         * \brief 告警对象 <br>
         * 
         * @return String returns the objAlmName.
         */

        public String getObjAlmName()
        {
            return objAlmName;
        }

        /**
         * \brief 告警对象类型 <br>
         * 
         * @return String returns the objAlmType.
         */

        public String getObjAlmType()
        {
            return objAlmType;
        }

        /**
         * \brief 实体的附加信息，附加的相关对象告警 <br>
         * 
         * @return Collection&lt;AlarmObjInfo&gt; returns the otherObjs.
         */

        public Collection<AlarmObjInfo> getOtherObjs()
        {
            // Returns the live internal list, so callers that modify it change this object; null
            // when nothing was added.
            return otherObjs;
        }

        /**
         * \brief 告警记录实例 <br>
         * 
         * @param objAlmInst The objAlmInst to set.
         */

        public void setObjAlmInst(final String objAlmInst)
        {
            this.objAlmInst = objAlmInst;
        }

        /**
         * \brief 告警对象 <br>
         * 
         * @param objAlmName The objAlmName to set.
         */

        public void setObjAlmName(final String objAlmName)
        {
            this.objAlmName = objAlmName;
        }

        /**
         * \brief 告警对象类型 <br>
         * 
         * @param objAlmType The objAlmType to set.
         */

        public void setObjAlmType(final String objAlmType)
        {
            this.objAlmType = objAlmType;
        }
    }
}
