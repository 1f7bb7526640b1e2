/*
 * Mutable section state: status is rewritten in place as it advances, and selected starts false.
 */
package bean

/**
 * One section of the phone manager: its state ([status] 10 idle, 11 optimizing, 12 done), its
 * title and the entries still to optimize.
 */
class ItemBean(var status: Int, val title: String, val items: ArrayList<String>) {
    var selected = false
}
