/*
 * A single callback taking the tapped News$newsObj as its argument.
 */
package news;

import nano.News$newsObj;

/**
 * Told when a news item of a list is tapped.
 */
public interface NewsItemListener {
    void onItemClick(News$newsObj item);
}
