/*
 * Shows one question with its options as a list, records the user's choices, and saves the answer
 * to the question table when the fragment is destroyed. init must be called before the view is
 * built, because initView reads the title from mProblem. initData then reloads the question by id
 * and sets each option's selected and right flags from the stored answer. The click listener
 * changes those flags and mProblem.myAnswer in place, and onDestroy rebuilds myAnswer from the
 * flags before saving.
 */
package com.dorroro.question.fragment

import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.evroren.greendao.OptionTableDao
import com.evroren.greendao.ProblemTableDao
import com.dorroro.question.R
import com.dorroro.question.adapter.ChapterOptionAdapter
import com.dorroro.question.data.OptionData
import com.ixvovex.common.base.BaseFragment
import com.ixvovex.common.data.ProblemTable
import com.ixvovex.common.manager.ThirdLibManager
import kotlinx.android.synthetic.main.fragment_chapter.*

class ChapterFragment :BaseFragment(){
    private lateinit var problemTableDao:ProblemTableDao
    private var isKaoShi:Boolean=false
    private lateinit var mProblem:ProblemTable
    private lateinit var mAdapter: ChapterOptionAdapter
    // The adapter is given this same list, so flag changes made in the click listener appear after
    // a notify call.
    private var list:MutableList<OptionData> = mutableListOf()
    override fun getLayoutId():Int {
        return R.layout.fragment_chapter
    }

    override fun initView() {
        problemTableDao=ThirdLibManager.getGreenDaoSession().problemTableDao
        list= mutableListOf()
        tvTitle.text=mProblem.title
        mAdapter = ChapterOptionAdapter(list,isKaoShi)
        mRecyclerView.adapter=mAdapter
        mRecyclerView.layoutManager=LinearLayoutManager(activity)
    }

    // Must run before initView, or mProblem is still uninitialised when the title is set.
    fun init(mProblem: ProblemTable,isKaoShi:Boolean){
        this.mProblem=mProblem
        this.isKaoShi=isKaoShi
    }


    override fun initData() {
        val data = ThirdLibManager.getGreenDaoSession().optionTableDao.queryBuilder().where(
            OptionTableDao.Properties.ProblemId.eq(mProblem.id)).list()
        // The stored row replaces the passed-in object, so the answer saved earlier by onDestroy
        // drives the flags below.
        mProblem=problemTableDao.queryBuilder().where(ProblemTableDao.Properties.Id.eq(mProblem.id)).unique()
        for ( item in data){
            var isSelect=false
            var isRight=false
            // Matching is by substring: with a stored answer of "AC", options whose value is "A"
            // or "C" are selected, and each is right if the right answer also contains it.
            if (mProblem.myAnswer!!.contains(item.value)){
                isSelect=true
                isRight=mProblem.rightAnswer!!.contains(item.value)
            }
            list.add(OptionData(item.id.toInt(),item.value,item.answer,mProblem.type,isSelect,isRight))
        }
        mAdapter.setNewData(list)
    }

    override fun setListener() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            Log.d("xyw","position==$position")
            val item=list[position]
            // 多选题：切换当前选项，并由全部已选选项拼出答案
            if(mProblem.type!="单选题"&&!mProblem.type.contains("判断题")){
                if (item.isSelect){
                    list[position].isSelect=false
                    mAdapter.notifyItemChanged(position)
                }else{
                    list[position].isSelect=true
                    list[position].isRight=mProblem.rightAnswer!!.contains(list[position].value)
                    mAdapter.notifyItemChanged(position)
                }
                var myAnswer=""
                list.forEach {
                    if (it.isSelect){
                        // Values are joined in list order with no separator, so selecting options
                        // with values "A" and "C" gives "AC".
                        myAnswer +=it.value
                    }
                }
                mProblem.myAnswer=myAnswer
            }else{
                if (item.isSelect){
                    list[position].isSelect=false
                    mProblem.myAnswer=""
                    mAdapter.notifyItemChanged(position)
                }else{
                    // Only one option may stay selected, so all are cleared before the clicked one
                    // is set, and the whole list is redrawn.
                    list.forEach {
                        it.isSelect=false
                    }
                    list[position].isSelect=true
                    // Single-choice correctness is an exact match with the right answer, not the
                    // substring test used for multi-choice.
                    list[position].isRight=list[position].value==mProblem.rightAnswer
                    mProblem.myAnswer=list[position].value
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }



    override fun onDestroy() {
        // Every answer is written back here, rebuilt from the selected options.
        var myAnswer=""
        list.forEach {
            if (it.isSelect){
                myAnswer +=it.value
            }
        }
        mProblem.myAnswer=myAnswer
        problemTableDao.insertOrReplace(mProblem)
        super.onDestroy()
    }

    fun seeRightAnswer(){
        llAnswer!!.visibility=View.VISIBLE
        tvRightAnswer!!.text ="答案：${mProblem.rightAnswer}"
        tvExplain!!.text ="解析：${mProblem.explain}"
    }


}
