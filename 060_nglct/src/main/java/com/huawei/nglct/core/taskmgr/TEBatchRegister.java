/*
 * Builds one TETaskHandler for each row of TEIRegisteredTasksInfo.taskInfos and registers it with
 * the TETaskCreator singleton. Slots 0 and 1 hold the task manager ID and the command code. Slots
 * 2 to 6 hold class names, which are instantiated by reflection when non-null.
 */
package com.huawei.nglct.core.taskmgr;

import net.quarania.fstru.FStruct;

public class TEBatchRegister {

    public static void registerToGnlMgr() 
            throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        
        Object[] task;
        TETaskHandler taskHandler;
        
        for (int i=0;i<TEIRegisteredTasksInfo.taskInfos.length;i++)
        {
            task = TEIRegisteredTasksInfo.taskInfos[i];
            
            taskHandler= new TETaskHandler();
            // A non-numeric value throws NumberFormatException, which leaves earlier rows
            // registered and later ones not.
            taskHandler.taskMgrID = Integer.parseInt(task[0].toString());
            taskHandler.cmdCode = Integer.parseInt(task[1].toString());
            
            if (task[2]!=null)
            {
                // Each named class needs an accessible no-argument constructor, and a class of the
                // wrong type fails with ClassCastException.
                taskHandler.createTaskFunc = (TETaskCreater) Class.forName(task[2].toString()).newInstance();
            }
            
            if (task[3]!=null)
            {
                taskHandler.createReq = (FStruct) Class.forName(task[3].toString()).newInstance();
            }
            if (task[4]!=null)
            {
                taskHandler.createRsp = (FStruct) Class.forName(task[4].toString()).newInstance();
            }
            if (task[5]!=null)
            {
                taskHandler.msgHandler = (TEMsgHandler) Class.forName(task[5].toString()).newInstance();
            }
            if (task[6]!=null)
            {
                taskHandler.extMsgHandler = (TEExtMsgHandler) Class.forName(task[6].toString()).newInstance();
            }
            TETaskCreator.instance().registerTask(taskHandler);
        }
    }
}
