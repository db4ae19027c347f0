/*
 * Generic list-adapter base that keeps its rows in the items list and calls notifyDataSetChanged
 * after every change, so an attached list view redraws. Row ids are simply positions, and selected
 * is an index that this class only stores.
 */
package com.sg.dalsaro.ui.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseZhuAdapter<T> extends BaseAdapter {

  public List<T> items = new ArrayList<>();
  protected Context context;
  public int selected;

  public BaseZhuAdapter(Context context) {
    this.context = context;
  }

  public void setData(List<T> datas) {
    this.items.clear();
    this.items.addAll(datas);
    notifyDataSetChanged();
  }

  public void addData(List<T> datas) {
    this.items.addAll(getCount(), datas);
    notifyDataSetChanged();
  }

  public void addData(int position, T data) {
    this.items.add(position, data);
    notifyDataSetChanged();
  }

  public void setDefSelect(int position) {
    this.selected = position;
    notifyDataSetChanged();
  }

  public void clear() {
    this.items.clear();
    notifyDataSetChanged();
  }

  /**
   * Takes the caller's list object itself instead of copying into items. The two then share one
   * list, so a later setData or clear here also empties the caller's list.
   */
  public void notifyData(List<T> datas) {
    this.items = datas;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public T getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }
}
