/*
 * Keeps an in-memory record of ODU fault diagnosis progress per network element and slot, and
 * launches diagnosis runs. startFaultDiagnosis prunes old dump folders, then starts an
 * XMC3FaultDetectTask on a new thread whose callback feeds refreshProgress. The query beans read
 * the same cache through getProgressInfo. Entries are keyed by KeyPair and expire two hours after
 * they were first created.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.ifd.xfd.inf.XfdMessCallback;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.ifd.xfd.task.XMC3FaultDetectTask;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;

public class TEODUFaultDiagnosisProgressUtil {
	
	private final static TEODUFaultDiagnosisProgressUtil instance = new TEODUFaultDiagnosisProgressUtil();
	/**
	 * Diagnosis threads write to this map and request beans read from it; Hashtable synchronizes
	 * each single get, put and remove.
	 */
	Hashtable<KeyPair, TEODUFaultDiagnosisProgressInfo> cache = new Hashtable<KeyPair, TEODUFaultDiagnosisProgressInfo>();
	
	public static String u2000diretory = System.getenv("APP_ROOT") + File.separator + "var/dump/odufault/";
    public static String weblctdiretory = System.getProperty("user.dir") + File.separator + "var/dump/odufault/";
	
    public static TEODUFaultDiagnosisProgressUtil getInstance(){
        return instance;
    }
    
    
    public void startFaultDiagnosis(int neId, String userName, String pwd, String oduSlot) {
		
		TENE neInfo = TENEListMgr.getInstance().getNE(neId);
		
        String directory = weblctdiretory;
		
		// The dump root is picked from the system status, and the chosen directory is both pruned
		// here and passed to the task.
		if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
		    directory = u2000diretory;
		}
		
       ArrayList<File> subFolderList = new ArrayList<File>();
		
		File rootFolder = new File(directory);
		
		// keep only the 10 most recent dump folders
		if (rootFolder.exists() && rootFolder.isDirectory()) {
		    
			File[] fileList = rootFolder.listFiles();
			
			for (int i = 0; i < fileList.length; i++) {
			    
				if (fileList[i].isDirectory()) {
					subFolderList.add(fileList[i]);
				}
			}
			
			// Folders sort by path name and the first size-10 are deleted, so with 13 subfolders
			// indices 0 to 2 go and the 10 names that sort last remain; with 10 or fewer nothing
			// is removed.
			if (subFolderList.size() > 10) {
				Collections.sort(subFolderList);
				
				int size = subFolderList.size();
				for (int j = 0; j < size-10; j++) { 	
				    deleteDir(subFolderList.get(j));				
				}
			}
		}
		
		XMC3FaultDetectTask myRunnable = new XMC3FaultDetectTask(neInfo.getNEName(), neInfo.getGateNeIp(),
				     					neId, neInfo.getGatePort(), neInfo.getNEType(), userName, pwd, oduSlot, directory, 
				     		new XfdMessCallback() {
				     				@Override
				     				public void handleMess(String threadName, String testItem, String subTestIte, String mess, int proc ) {
				                        
				     		            // Each report overwrites the slot's progress and message.
				     		            // oduSlot is parsed on every call, so it must be a decimal
				     		            // integer string. The thread and test item names are
				     		            // ignored.
				     		            getInstance().refreshProgress(neId, Integer.valueOf(oduSlot), proc, mess);
				     		        }
				});
	    
	    // The caller returns at once and the thread is not kept, so progress is visible only
	    // through the cache.
	    Thread t = new Thread(myRunnable);
	    t.start();
	}

	/**
	 * Updates the entry for the pair in place, or creates it on the first report. The timestamp is
	 * set only on creation, so later reports do not extend the two-hour lifetime.
	 */
	public void refreshProgress(int neId, int slotId, int progress, String detailInfo) {
		
		KeyPair pair = new KeyPair(neId, slotId);
		
		TEODUFaultDiagnosisProgressInfo oduFaultInfo = cache.get(pair);
		//exist neid and slotid
		if(oduFaultInfo != null) {
			
			oduFaultInfo.progress = progress;
			oduFaultInfo.detailInfo = detailInfo;
		} else {
		    
		    oduFaultInfo = new TEODUFaultDiagnosisProgressInfo();
		    
		    oduFaultInfo.neId = neId;
		    oduFaultInfo.slotId = slotId;
		    oduFaultInfo.progress = progress;
		    oduFaultInfo.detailInfo = detailInfo;
		    
		    oduFaultInfo.data = System.currentTimeMillis();
		    
		    cache.put(pair, oduFaultInfo);
		}
	}
	
	public TEODUFaultDiagnosisProgressInfo getProgressInfo(int neId, int slotId) {
		
		KeyPair pair = new KeyPair(neId, slotId);
		
		TEODUFaultDiagnosisProgressInfo tempResult = cache.get(pair);
		
		if(tempResult != null) {
		    
		    long currentTime = System.currentTimeMillis();
		    
		    // 2*60*60*1000 is 7,200,000 ms, so an entry created at time T is returned only while
		    // now is before T+7,200,000; after that it is removed and null is returned.
		    if(currentTime - tempResult.getData() < 2*60*60*1000) {
		        return tempResult;
		    }
		    else {
		        
	            cache.remove(pair);
	            return null;
		    }
	    } else {
			return null;
		}
	}
	
	/**
	 * Children are deleted depth-first before the directory itself, since File.delete removes only
	 * empty directories; the delete results are not checked.
	 */
	private void deleteDir(File dir) { 
	    
        if (dir.isDirectory()) { 
            String[] children = dir.list();  
            for (int i=0; i<children.length; i++) { 
            
                deleteDir(new File(dir, children[i]));  
            }  
        }  
        dir.delete();  
	}
	/**
	 * Cache key. As an inner class, each key holds the owning util, which takes part in equals and
	 * hashCode; with the single instance, only neId and sloId tell keys apart.
	 */
	public	class KeyPair {
		
		int neId;
		int sloId;
		
		public KeyPair(int neId, int sloId) {
			
			this.neId = neId;
			this.sloId = sloId;
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			// For neId 5, sloId 2 and outer hash h, this gives 31*(31*(31+h)+5)+2.
			result = prime * result + getOuterType().hashCode();
			result = prime * result + neId;
			result = prime * result + sloId;
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			KeyPair other = (KeyPair) obj;
			if (!getOuterType().equals(other.getOuterType()))
				return false;
			if (neId != other.neId)
				return false;
			if (sloId != other.sloId)
				return false;
			return true;
		}

		private TEODUFaultDiagnosisProgressUtil getOuterType() {
			return TEODUFaultDiagnosisProgressUtil.this;
		}
		
	}
	
	/**
	 * Progress record for one slot. refreshProgress writes its private fields directly, which Java
	 * allows between outer and inner classes; -1 and empty text are the unset defaults.
	 */
	public	class TEODUFaultDiagnosisProgressInfo {
	    
	    private int neId = -1;
	    private int slotId = -1;
	    private int progress = -1;
	    private String detailInfo = "";
	    
	    /**
	     * Creation time in epoch milliseconds, which getProgressInfo reads to decide expiry.
	     */
	    private long data;

	    public int getNeId() {
            return neId;
        }

        public void setNeId(int neId) {
            this.neId = neId;
        }

        public int getSlotId() {
            return slotId;
        }

        public void setSlotId(int slotId) {
            this.slotId = slotId;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public String getDetailInfo() {
            return detailInfo;
        }

        public void setDetailInfo(String detailInfo) {
            this.detailInfo = detailInfo;
        }

        public long getData() {
            return data;
        }

        public void setData(long data) {
            this.data = data;
        }
	}
}
