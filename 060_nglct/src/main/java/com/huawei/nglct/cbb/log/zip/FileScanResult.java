/*
 * Groups rotated log file names by everything before their last dot, with each group's names
 * ordered by numeric suffix from highest to lowest. A group's prefix is added to zipList once the
 * group reaches the standard size. The prefix is added only the first time this happens.
 */
package com.huawei.nglct.cbb.log.zip;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class FileScanResult {

	// 存放log文件结果集
	private Map<String, Set<String>> map = new HashMap<String, Set<String>>();
	// 需要压缩的log文件前缀列表
	private ArrayList<String> zipList = new ArrayList<String>();
	// 每一定数量的Log文件打包压缩
	private int standard;
	
	private Set<String> set = null ;
	
	public FileScanResult(int standard){
		this.standard = standard;
	}
	
	/**
	 * 将符合log文件的尾巴文件进行拆分
	 * @param fileName
	 * 
	 */
	public void insert(String fileName){
		// For example, "run.log.12" gives the key "run.log". A name with no dot makes substring
		// throw.
		String name = fileName.substring(0,fileName.lastIndexOf('.'));
		if(map.containsKey(name)){
			set = (TreeSet<String>)map.get(name);
			set.add(fileName);
			map.put(name, set);
			
			// The size check runs only when a file joins an existing group. So even with a
			// standard of 1 or less, a prefix is listed only after its second file arrives.
			if(set.size() >= this.standard){
				if(!zipList.contains(name)){//去掉重复值
					zipList.add(name);
				}
			}
		}else{
			set = new TreeSet<String>(new LogFileComparator());
			set.add(fileName);
			map.put(name, set);
		}
	}
	
	public ArrayList<String> getZipList(){
		return this.zipList;
	}
	
	public Set<String> getFileSet(String name){
		return map.get(name);
	}
	
	// 针对log文件的自定义比较器
	class LogFileComparator implements Comparator<String>{
		public int compare(String o1, String o2) {
			// The comparator compares only the digits after the last dot, in descending order:
			// suffixes 1, 10, 2 sort as 10, 2, 1. Equal suffixes compare as 0, so the set keeps
			// just one such name.
			o1 = o1.substring(o1.lastIndexOf('.')+1,o1.length());
			o2 = o2.substring(o2.lastIndexOf('.')+1,o2.length());
			int i1 = Integer.parseInt(o1);
			int i2 = Integer.parseInt(o2);
			if(i1 > i2)
				return -1;
			else if(i1==i2)
				return 0;
			else
				return 1;
		}
	}
}
