/*
 * Keeps an ordered list of arbitrary items in a LinkedList and exposes it to an AdapterView
 * through BaseAdapter. Subclasses supply getView, since this base returns null for it. The add and
 * remove methods check bounds and silently skip nulls or empty lists instead of throwing. None of
 * them calls notifyDataSetChanged, so callers must do that after changing the data.
 */
package com.ad.hdic.touchmore.szxx.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.LinkedList;

public class LinkedListAdapter extends BaseAdapter {
	LinkedList<Object> linkedList = new LinkedList<Object>();

	public LinkedListAdapter() {
		super();
	}

	/**
	 * 初始化数据
	 *
	 * @param linkedList
	 */
	public LinkedListAdapter(LinkedList<Object> linkedList) {
		super();
		setList(linkedList);
	}

	/**
	 * 增加一条数据
	 *
	 * @param pos
	 * @param object
	 */
	public void addObject(int pos, Object object) {
		// Valid insert positions run from 0 to size inclusive; with three items, pos 3 appends and
		// pos 4 is ignored.
		if (pos < 0)
			return;
		if (pos > linkedList.size())
			return;
		if (object == null)
			return;
		linkedList.add(pos, object);
	}

	/**
	 * 增加一串数据
	 *
	 * @param pos
	 * @param list
	 */
	public void addList(int pos, LinkedList<Object> list) {
		if (pos < 0)
			return;
		if (pos > linkedList.size())
			return;
		if (list == null)
			return;
		if (list.size() <= 0)
			return;
		linkedList.addAll(pos, list);
	}

	/**
	 * 增加一条数据
	 *
	 * @param object
	 */
	public void addObject(Object object) {
		if (object == null)
			return;
		linkedList.add(object);
	}

	/**
	 * 初始化数据
	 *
	 * @param linkedList
	 */
	public void setList(LinkedList<Object> linkedList) {
		this.linkedList.clear();
		// The elements are copied into the adapter's own list rather than keeping the argument as
		// the backing list.
		this.linkedList.addAll(linkedList);
	}

	/**
	 * 在原来的数据后添加数据
	 *
	 * @param linkedList
	 */
	public void addList(LinkedList<Object> linkedList) {
		if (linkedList == null)
			return;
		if (linkedList.size() <= 0)
			return;
		this.linkedList.addAll(linkedList);
	}

	/**
	 * 往前增加一条数据
	 *
	 * @param object
	 */
	public void addFirst(Object object) {
		if (object == null)
			return;
		linkedList.addFirst(object);
	}

	/**
	 * 往前增加一串数据
	 *
	 * @param list
	 */
	public void addFirst(LinkedList<Object> list) {
		if (list == null)
			return;
		if (list.size() <= 0)
			return;
		// Walking the list backwards keeps its order: for [a, b, c] the calls add c, then b, then
		// a, leaving a, b, c in front of the old items.
		for (int i = list.size() - 1; i >= 0; i--)
			addFirst(list.get(i));
	}

	/**
	 * 往后增加一条数据
	 *
	 * @param object
	 */
	public void addLast(Object object) {
		if (object == null)
			return;
		linkedList.addLast(object);
	}

	/**
	 * 往后增加一串数据
	 *
	 * @param list
	 */
	public void addLast(LinkedList<Object> list) {
		if (list == null)
			return;
		if (list.size() <= 0)
			return;
		for (int i = 0; i < list.size(); i++)
			addLast(list.get(i));
	}

	/**
	 * 删除一条数据
	 *
	 * @param pos
	 */
	public void removeObject(int pos) {
		if (pos < 0)
			return;
		// Unlike insertion, a pos equal to size is out of range here.
		if (pos >= linkedList.size())
			return;
		this.linkedList.remove(pos);
	}

	/**
	 * 清除所有数据
	 */
	public void removeAll() {
		linkedList.clear();
	}

	/**
	 * 返回链表
	 *
	 * @return
	 */
	public LinkedList<Object> getList() {
		// Returns the live list, so changes made through it alter what the adapter shows.
		return linkedList;
	}

	@Override
	public int getCount() {
		return linkedList.size();
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions yield null instead of an exception.
		if (position < 0)
			return null;
		if (position >= this.linkedList.size())
			return null;
		return this.linkedList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}

}
