/*
 * Lets the user pick a VIP price card and a pay type, then orders and pays it, all driven by
 * LiveData from BuyVipViewModel. When the view is created it asks for the price list and the pay
 * types, and their observers fill the gallery and the pay type grid. Submit stores the chosen pay
 * type and orders the current card. orderObserver then asks for the third party payment,
 * payObserver launches the pay screen, and its result starts an order status query that
 * statusObserver reports. payType and orderId carry state between these steps, and orderObserver
 * pays nothing while payType is null.
 */
package com.example.xvpn.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.andy.ae8a3c20.R
import com.example.app.AppUtil
import com.example.app.BaseFragment
import com.example.xvpn.adapter.BuyVip2Adapter
import com.example.xvpn.adapter.PayTypeLineAdapter
import com.example.xvpn.databinding.FragmentBuyVipBinding
import com.example.xvpn.entity.BuyEntity
import com.example.xvpn.entity.OrderResponseEntity
import com.example.xvpn.entity.PayTypeEntity
import com.example.xvpn.entity.ThirdPayResponseEntity
import com.example.xvpn.view.SpacingItemDecoration
import com.example.xvpn.viewmodel.BuyVipViewModel

class BuyVipFragment: BaseFragment() {
    lateinit var binding: FragmentBuyVipBinding
    lateinit var viewModel: BuyVipViewModel

    var payTypeList: List<PayTypeEntity>? = null
    lateinit var payTypeAdapter: PayTypeLineAdapter

    var payType: PayTypeEntity? = null
    public var orderId: String? = null
    lateinit var payResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate because result launchers must be registered before the fragment
        // starts; payObserver launches it later.
        payResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), payResultCallback())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
            R.layout.fragment_buy_vip, container, false)
        // This is 7 dp in pixels, used for the gaps in the pay type grid; for example, at a
        // density of 3.0 it is 21 px, with any fraction cut off by toInt.
        val spacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            7f,
            requireContext().resources.displayMetrics
        ).toInt()

        // The adapter starts empty with current 0, and buyObserver swaps in the real list. The
        // same selector is passed to the adapter and set as the gallery's click listener.
        vipAdapter = BuyVip2Adapter(requireContext(), ArrayList(), 0, vipItemSelector)
        binding.gallery.setAdapter(vipAdapter)
        binding.gallery.onItemClickListener = vipItemSelector
        // Any selection, from a swipe or from vipItemSelector's setSelection, moves the adapter's
        // current index and redraws the cards. Submit reads that index to pick the card.
        binding.gallery.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                vipAdapter.current = position
                vipAdapter.notifyDataSetChanged()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }


        // payTypeAdapter
        binding.gvPayType.addItemDecoration(SpacingItemDecoration(spacing, spacing, null))
        // The grid starts without data; payTypeListObserver fills it once the pay types arrive.
        payTypeAdapter = PayTypeLineAdapter(activity, null, 0, null)
        binding.gvPayType.adapter = payTypeAdapter

        binding.tvQuan.setOnClickListener(quanClickListener())
        binding.tvSubmit.setOnClickListener(submitClickListener())

        // The view model is scoped to this fragment, so it outlives view recreation. The observers
        // use viewLifecycleOwner, so they are removed with the view and are not doubled when it is
        // rebuilt.
        viewModel = ViewModelProvider(this).get(BuyVipViewModel::class.java)
        observeExpire(viewModel, viewLifecycleOwner)
        viewModel.buyLiveData.observe(viewLifecycleOwner, buyObserver())
        viewModel.payTypeLiveData.observe(viewLifecycleOwner, payTypeListObserver())
        viewModel.orderLiveData.observe(viewLifecycleOwner, orderObserver())
        viewModel.payTypeLiveData.observe(viewLifecycleOwner, payTypeObserver())
        viewModel.payLiveData.observe(viewLifecycleOwner, payObserver())
        viewModel.statusLiveData.observe(viewLifecycleOwner, statusObserver())

        // Shows the mobile number first, then the email, and otherwise a guest label formatted
        // with the user ID.
        if (app.userEntity?.mobile != "") {
            binding.tvUserName.text = app.userEntity?.mobile
        } else if (app.userEntity?.email != "") {
            binding.tvUserName.text = app.userEntity?.email
        } else {
            binding.tvUserName.text = getString(R.string.xvpn_user_id_name, getString(R.string.xvpn_user_guest), app.userEntity?.userID)
        }

        // 进入页面， 查询列表
        viewModel.vipList()
        // The pay type list is asked for with the access token; the price list is asked for
        // without one.
        viewModel.payTypeList(app.userEntity?.accessToken)

        return binding.mRoot
    }

    override fun onResume() {
        super.onResume()
    }

    /*
    * properties
    * */
    lateinit var vipAdapter: BuyVip2Adapter

    /**
     * A tapped price card becomes the gallery's selection, which moves the adapter's mark.
     */
    var vipItemSelector: AdapterView.OnItemClickListener? =
        AdapterView.OnItemClickListener { _, _, position, _ -> binding.gallery.setSelection(position) }

    /**
     * Back from the pay screen with RESULT_OK (the user says it is paid): asks the server whether
     * the order is paid; statusObserver shows the answer.
     */
    fun payResultCallback() = ActivityResultCallback<ActivityResult> { result ->
        val id = orderId
        // Only orderObserver sets orderId, so nothing is queried until an order has been created.
        if (result.resultCode == Activity.RESULT_OK && id != null) {
            viewModel.buyOrderStatus(app.userEntity?.accessToken, id)
        }
    }

    fun quanClickListener() = QuanClickListener(this)

    /**
     * Orders the selected price card (bao = its price key) for the signed-in user; the pay type is
     * kept for orderObserver, which pays the order.
     */
    fun submitClickListener() = View.OnClickListener {
        val list = vipAdapter.dataList
        // With no cards loaded, the tap does nothing; the modulo below would also divide by zero
        // on an empty list.
        if (list.isEmpty()) return@OnClickListener
        val selected = payTypeAdapter.getSelected()
        if (selected == null) {
            AppUtil.show(activity, R.string.xvpn_pay_type_choose_title)
            return@OnClickListener
        }
        payType = selected
        // The modulo keeps the index inside the list; for example, current 5 with 3 cards picks
        // index 2.
        val vip = list[vipAdapter.current % list.size]
        viewModel.vipSubmit(app.userEntity?.userName, vip.id.toString())
    }

    fun buyObserver() = Observer<List<BuyEntity>?> { list ->
        if (list != null) {
            vipAdapter.dataList = list
            // A shorter new list would leave current past its end, so it falls back to the first
            // card; for example, current 4 with a 3-card list becomes 0.
            if (vipAdapter.current >= list.size) vipAdapter.current = 0
            vipAdapter.notifyDataSetChanged()
        }
    }

    fun payTypeListObserver() = Observer<List<PayTypeEntity>?> { list ->
        if (!list.isNullOrEmpty()) {
            payTypeList = list
            payTypeAdapter.setData(list, 0)
        }
    }

    /**
     * Keeps payType on the pay type the grid shows as selected.
     */
    fun payTypeObserver() = Observer<List<PayTypeEntity>?> {
        payType = payTypeAdapter.getSelected()
    }

    /**
     * A created order is paid at once through the pay URL of the chosen pay type.
     */
    fun orderObserver() = Observer<OrderResponseEntity?> { order ->
        val id = order?.orderEntity?.orderID ?: return@Observer
        // Without a pay type the order is left unpaid, and orderId keeps its old value.
        val type = payType ?: return@Observer
        // Kept so payResultCallback can query this order's status when the pay screen returns.
        orderId = id
        viewModel.payTypeSubmit(type.payUrl, id, type.payType)
    }

    fun payObserver() = Observer<ThirdPayResponseEntity?> { pay ->
        val intent = thirdPayIntent(requireContext(), pay?.thirdPayEntity, payType?.payName) ?: return@Observer
        payResultLauncher.launch(intent)
    }

    /**
     * Order status: null means paid, so the user info (VIP expiry) is refreshed and the buy screen
     * closes; any text is the server's reason.
     */
    fun statusObserver() = Observer<String?> { status ->
        if (status == null) {
            AppUtil.show(activity, R.string.xvpn_order_status_1)
            app.refreshUserInfo()
            // This closes the hosting activity, not only this fragment.
            activity.finish()
        } else {
            AppUtil.show(activity, status)
        }
    }
}
