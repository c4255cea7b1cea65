/*
 * Plain record of an event subscription kept in public fields. equals and hashCode use only the
 * event ID, handler ID, process ID and process handle, so two subscriptions that differ only in
 * module or priority count as the same.
 */
package com.huawei.commextend.impl.eventmgr;

public class EventSubscibe {
	public int mEventID;

	public int mHandlerID;

	public int mProcID;

	public int mProcHandle;
	
	public int mModule;
    
	public int mPriority;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("Subscibe info: ");
		builder.append("EventID=").append(mEventID).append(",");
		builder.append("HandlerID=").append(mHandlerID).append(",");
		builder.append("ProcID=").append(mProcID).append(",");
		builder.append("ProcHandle=").append(mProcHandle).append(",");
		builder.append("Module=").append(mModule).append(",");
		builder.append("Priority=").append(mPriority);
		return builder.toString();
	}

	@Override
	public boolean equals(Object anObject) {
		boolean retval = false;
		if (this == anObject)
			retval = true;
		else if (anObject instanceof EventSubscibe) {
			EventSubscibe anotherEventKey = (EventSubscibe) anObject;
			if (anotherEventKey.mEventID == mEventID
					&& anotherEventKey.mHandlerID == mHandlerID
					&& anotherEventKey.mProcID == mProcID 
				    && anotherEventKey.mProcHandle == mProcHandle) {
				retval = true;
			}
		}
		return retval;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Folds the four equality fields as result*31+field, starting from 1: IDs 1, 2, 3, 4 give
		// 32, 994, 30817, then 955331.
		int result = 1;
		result = prime * result + mEventID;
		result = prime * result + mHandlerID;
		result = prime * result + mProcID;
        result = prime * result + mProcHandle;
		return result;
	}

	
}
