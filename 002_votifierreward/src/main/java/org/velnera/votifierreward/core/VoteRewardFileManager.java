package org.velnera.votifierreward.core;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VoteRewardFileManager {
	
private static List<VoteRewardFile> vrfs = new ArrayList<VoteRewardFile>();
	
	public VoteRewardFileManager() {
		List<File> files = Methods.getFiles();
		for(File file : files) {
			try {
				vrfs.add(new VoteRewardFile(file));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static ArrayList<VoteRewardFile> getFiles() {
		return (ArrayList<VoteRewardFile>) vrfs;
	}
	
}
