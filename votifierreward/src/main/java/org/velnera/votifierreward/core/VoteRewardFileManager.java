/*
 * Loads every reward file returned by Methods.getFiles() into one static list that the vote
 * listener reads; a file that throws an IOException is printed and left out.
 */
package org.velnera.votifierreward.core;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VoteRewardFileManager {

	/**
	 * Static, so each construction of the manager adds to this same list.
	 */
	private static List<VoteRewardFile> vrfs = new ArrayList<VoteRewardFile>() ;
	/**
	 * Mode values assigned by VoteRewardFile after parsing and compared by VoteEvent.
	 */
	public static Integer MODE_CHANCE 	  = 0;
	public static Integer MODE_MILESTONE  = 1;
	public static Integer MODE_CONSTANT   = 2;
	
	public VoteRewardFileManager(){
		List<File> files = Methods.getFiles();
		for(File file: files){
			try {
				vrfs.add(new VoteRewardFile(file));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	public static ArrayList<VoteRewardFile> getFiles(){
		return (ArrayList<VoteRewardFile>) vrfs;
	}
	
}
