/*
 * Callbacks from a notice list for editing or deleting one notice at a position.
 */
package com.evberio.fitsw.interfaces;

import com.evberio.fitsw.model.Notice;

public interface INoticeAdapterListener {
    void editNotice(Notice notice, int position);
    void deleteNotice(Notice notice, int position);
}
