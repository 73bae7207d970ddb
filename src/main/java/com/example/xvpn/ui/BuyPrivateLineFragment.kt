/*
 * Lets the user pick a region, a plan in that region, a day count and a quantity, shows the price,
 * then creates an order and pays for it in a web page. Regions, plans and day options come from
 * app.privateLineDataEntity, and the region choice filters the plan list. Each selection or
 * quantity change calls amount(). Submitting chains subOrderForLine, orderLiveData, subPayForLine,
 * payLiveData and WebViewActivity, and returning from that page queries buyOrderStatus, which
 * answers through statusLiveData. viewModel is only assigned in onCreateView, so onResume and the
 * launcher callback depend on that having run.
 */
package com.example.xvpn.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.andy.ae8a3c20.R
import com.bumptech.glide.Glide
import com.example.app.AppUtil
import com.example.app.BaseFragment
import com.example.xvpn.adapter.BuyPrivateLineAreaAdapter
import com.example.xvpn.adapter.BuyPrivateLineDayAdapter
import com.example.xvpn.adapter.BuyPrivateLineProAdapter
import com.example.xvpn.adapter.PayTypeLineAdapter
import com.example.xvpn.databinding.FragmentBuyPrivateLineBinding
import com.example.xvpn.entity.PayTypeEntity
import com.example.xvpn.entity.ProEntity
import com.example.xvpn.entity.TagEntity
import com.example.xvpn.view.SpacingItemDecoration
import com.example.xvpn.viewmodel.BuyPrivateLineBuyOrderStatusCallback
import com.example.xvpn.viewmodel.BuyPrivateLineLineAloneBuyCallback
import com.example.xvpn.viewmodel.BuyPrivateLinePayTypeSubmitCallback
import com.example.xvpn.viewmodel.BuyPrivateLineViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.math.BigDecimal

/**
 * A dqid above 0 limits the region list to the tags with that id. Otherwise areaId preselects a
 * region among those that have plans, falling back to the first.
 */
class BuyPrivateLineFragment(val dqid:Int=0,val areaId:Int?=null) : BaseFragment() {
    private lateinit var binding: FragmentBuyPrivateLineBinding
    private lateinit var viewModel: BuyPrivateLineViewModel
    private lateinit var areaAdapter: BuyPrivateLineAreaAdapter
    private lateinit var proAdapter: BuyPrivateLineProAdapter
    private lateinit var dayAdapter: BuyPrivateLineDayAdapter
    private lateinit var payTypeAdapter: PayTypeLineAdapter
    private var payTypeList:List<PayTypeEntity>? = null
    /**
     * Stays true until Next is tapped. onResume reads it, so coming back from the pay page does
     * not bring the intro back.
     */
    private var showIntro = true
    /**
     * Captured on submit so the orderLiveData observer can pass its payName to subPayForLine.
     */
    private var payType:PayTypeEntity?=null
    private lateinit var payResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Set from orderLiveData. While it is null, returning from the pay page queries nothing.
     */
    private var orderId:String?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment reaches STARTED.
        payResultLauncher=registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if (it.resultCode==Activity.RESULT_OK){
                // The pay page reported success, so the hosting activity closes without a status
                // query.
                activity.finish()
            } else {
                // Back without RESULT_OK (the pay page sets none): the server says whether the
                // order got paid; statusLiveData answers.
                orderId?.let { id -> viewModel.buyModel.buyOrderStatus(app.userEntity?.accessToken, id, BuyPrivateLineBuyOrderStatusCallback(viewModel)) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding= DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.fragment_buy_private_line,
            container,
            false
        )
        //下一步
        binding.btnNext.setOnClickListener {
            showIntro=false
            // The intro stays visible for 250 ms after the tap. Because the coroutine runs in
            // lifecycleScope, it is cancelled if the fragment is destroyed first.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(250L)
                binding.layoutIntro.visibility=View.GONE
                binding.layoutBody.visibility=View.VISIBLE
            }
        }
        // 5dp 间距
        val space=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,5f,requireContext().resources.displayMetrics).toInt()
        //地区
        var itemDecoration=SpacingItemDecoration(space,space,null)
        binding.gvArea.addItemDecoration(itemDecoration)
        // On a region tap, rebuilds the plan list from the plans whose dqid equals the selected
        // tag id, selects the first plan and reprices.
        areaAdapter= BuyPrivateLineAreaAdapter(requireContext(),null,0){ _, _, _, _ ->
            val prosList=ArrayList<ProEntity>()
            val item=areaAdapter.getSelected()
            app.privateLineDataEntity?.prosEntityList?.forEach { pro ->
                if (pro.dqid == item?.id) {
                    prosList.add(pro)
                }
            }
            proAdapter.setData(prosList,0)
            amount()
        }
        binding.gvArea.adapter=areaAdapter
        //套餐
        itemDecoration=SpacingItemDecoration(space,space,null)
        binding.gvPro.addItemDecoration(itemDecoration)
        proAdapter= BuyPrivateLineProAdapter(requireContext(),null,0){ _, _, _, _ ->
            amount()
        }
        binding.gvPro.adapter=proAdapter
        //购买天数
        itemDecoration=SpacingItemDecoration(space,space,null)
        binding.gvDay.addItemDecoration(itemDecoration)
        dayAdapter= BuyPrivateLineDayAdapter(requireContext(),app.privateLineDataEntity?.daysEntityList,0){ _, _, _, _ ->
            amount()
        }
        binding.gvDay.adapter=dayAdapter
        //按钮
        binding.btnNumMinus.setOnClickListener{
            // An empty field counts as 0; toInt() throws if it is not numeric. The minus button
            // never goes below 1.
            val num=binding.etNum.text.toString().ifEmpty { "0" }.toInt()
            // Keeps the quantity at 1 or more. An empty field reads as 0 and is left unchanged.
            if(num>1) {
                binding.etNum.setText((num-1).toString())
                amount()
            }
        }
        binding.btnNumPlus.setOnClickListener{
            // No upper bound: an empty field becomes 1, and 5 becomes 6.
            val num=binding.etNum.text.toString().ifEmpty { "0" }.toInt()
            binding.etNum.setText((num+1).toString())
            amount()
        }
        //缴费方式
        itemDecoration=SpacingItemDecoration(space,space,null)
        binding.gvPayType.addItemDecoration(itemDecoration)
        payTypeAdapter= PayTypeLineAdapter(activity,null,0,null)
        binding.gvPayType.adapter=payTypeAdapter
        // 缴费按钮
        binding.btnSubmit.setOnClickListener {
            // Nothing is sent without a selected pay type. The plan id and day are passed even
            // when null.
            payType=payTypeAdapter.getSelected()
            if (payType!=null){
                val numTxt=binding.etNum.text.toString()
                val num= if(numTxt.isEmpty()) 0 else numTxt.toInt()
                viewModel.buyModel.subOrderForLine(proAdapter.getSelected()?.id,dayAdapter.getSelected()?.day,num, app.userEntity?.userName, BuyPrivateLineLineAloneBuyCallback(viewModel))
            }
        }
        // If privateLineDataEntity is not loaded, the region list is empty and nothing is
        // selected.
        if(dqid>0){
            val data= app.privateLineDataEntity!=null
            val area=ArrayList<TagEntity>()
            if(data){
                app.privateLineDataEntity?.tagEntityList?.forEach {
                    if(it.id==dqid){
                        area.add(it)
                    }
                }
            }
            areaAdapter.setData(area,0)
        }else{
            // Keeps only regions that have at least one plan. For example, with tags 1 and 2 and
            // plans only for dqid 2, the list becomes [2].
            val area=ArrayList<TagEntity>()
            if(app.privateLineDataEntity!=null) {
                app.privateLineDataEntity?.tagEntityList?.forEach {
                    val pro=if(app.privateLineDataEntity?.prosEntityList!=null) {
                        app.privateLineDataEntity?.prosEntityList?.filter { pro ->
                            pro.dqid==it.id
                        }
                    }else{
                        null
                    }
                    if (!pro.isNullOrEmpty()) {
                        area.add(it)
                    }
                }
            }
            // With areaId 3 and the list [2, 3], index 1 is selected. An unknown areaId gives -1,
            // which takeIf turns into null and then 0. A null areaId also gives 0.
            val selectInt = areaId?.let {
                area.indexOfFirst {
                    it.id==areaId
                }.takeIf { index -> index>=0 }
            }?:0
            areaAdapter.setData(area,selectInt)
        }
        //加载套餐列表
        val prosList=ArrayList<ProEntity>()
        val item=areaAdapter.getSelected()
        app.privateLineDataEntity?.prosEntityList?.forEach {
            if(dqid>0){
                if(it.dqid==dqid) {
                    prosList.add(it)
                }
            }else {
                if (it.dqid == item?.id) {
                    prosList.add(it)
                }
            }
        }
        proAdapter.setData(prosList,0)
        //观察数据
        viewModel= ViewModelProvider(this)[BuyPrivateLineViewModel::class.java]
        observeExpire(viewModel, viewLifecycleOwner)
        // As soon as the order exists, its id is kept and payment is requested with the pay type
        // chosen on submit.
        viewModel.orderLiveData.observe(viewLifecycleOwner){
            if(it!=null){
                orderId=it.orderEntity?.orderID
                viewModel.buyModel.subPayForLine(orderId,payType?.payName,app.userEntity?.accessToken, BuyPrivateLinePayTypeSubmitCallback(viewModel))
            }
        }
        viewModel.payTypeLiveData.observe(viewLifecycleOwner){
            // A null or empty answer keeps the pay types already shown. A new list selects its
            // first entry.
            if(!it.isNullOrEmpty()) {
                payTypeList=it
                payTypeAdapter.setData(it,0)
            }
        }
        viewModel.payLiveData.observe(viewLifecycleOwner){
            if (it!=null){
                // The web page opens only when the payment answer carries a non-empty value, which
                // is used as the page url. Otherwise nothing happens.
                if(!it.thirdPayEntity?.value.isNullOrEmpty()) {
                    payResultLauncher.launch(Intent(requireActivity(), WebViewActivity::class.java).apply {
                        putExtra("title", "")
                        putExtra("url", it.thirdPayEntity?.value)
                    })
                }
            }
        }
        viewModel.statusLiveData.observe(viewLifecycleOwner){
            // null means the order is paid: the user info is refreshed and the activity closes;
            // any text is the server's reason.
            if(it==null){
                AppUtil.show(activity, R.string.xvpn_order_status_1)
                app.refreshUserInfo()
                activity.finish()
            } else {
                AppUtil.show(activity, it)
            }
        }

        return binding.root
    }

    /**
     * Shows layoutNull when no plan is selected and layoutProduct otherwise, then computes the
     * total into tvAmount.
     */
    private fun amount(){
        val item=proAdapter.getSelected()
        if(item==null){
            binding.layoutNull.visibility=View.VISIBLE
            binding.layoutProduct.visibility=View.GONE
        }else{
            binding.layoutNull.visibility=View.GONE
            binding.layoutProduct.visibility=View.VISIBLE
        }
        val day=dayAdapter.getSelected()
        // An empty etNum counts as 0, as on submit. amount() runs from onResume and from every
        // selection callback.
        val num=binding.etNum.text.toString().ifEmpty { "0" }.toInt()
        if(item!=null&&day!=null) {
            // The total is price × days × zk × quantity, rounded half-up to 2 decimals and then
            // converted to Float. For example, price 10, 30 days, zk 0.9 and quantity 2 give
            // 540.00, which is displayed as "￥540.0".
            val amount=BigDecimal(item.price.toDouble()).multiply(BigDecimal(day.day)).multiply(BigDecimal(day.zk.toDouble())).multiply(BigDecimal(num)).setScale(2,BigDecimal.ROUND_HALF_UP).toFloat()
            binding.tvAmount.text="￥$amount"
            // layoutSvip is shown for plans whose svip is 0 and hidden otherwise.
            if(item.svip==0){
                binding.layoutSvip.visibility=View.VISIBLE
            }else{
                binding.layoutSvip.visibility=View.GONE
            }
        }else{
            // Without both a plan and a day, the total reads 0.00 and the discount view is hidden.
            binding.tvAmount.text="￥0.00"
            binding.tvDiscount.visibility=View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        //ID
        if(app.userEntity?.mobile!=""){
            binding.tvUserName.text= app.userEntity?.mobile
        }else if(app.userEntity?.email!=""){
            binding.tvUserName.text= app.userEntity?.email
        }else{
            binding.tvUserName.text=getString(R.string.xvpn_user_id_name, getString(R.string.xvpn_user_guest),app.userEntity?.userID)
        }
        if (showIntro){
            binding.layoutIntro.visibility=View.VISIBLE
            binding.layoutBody.visibility=View.GONE
            // The intro image is loaded from the app's assets.
            Glide.with(activity).load("file:///android_asset/xvpn_buy_private_intro.png").into(binding.ivIntro)
        }else{
            binding.layoutIntro.visibility=View.GONE
            binding.layoutBody.visibility=View.VISIBLE
        }
        // Runs on every resume, including the return from the pay page, so the plan and pay-type
        // lists are requested again each time.
        viewModel.buyList()
        viewModel.payTypeList(app.userEntity?.accessToken)

        // Recomputes the total so the display matches the current selections and quantity after
        // resuming.
        amount()
    }
}
