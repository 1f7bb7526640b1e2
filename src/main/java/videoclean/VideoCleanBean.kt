package videoclean

import bean.VideoItem

/** Result of a video scan: the number of videos and the videos of each app by its name. */
class VideoCleanBean(val videoCount: Int, val videoMap: Map<String, List<VideoItem>>)
