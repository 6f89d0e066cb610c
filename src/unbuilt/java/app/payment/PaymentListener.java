/*
 * Declares the callbacks for a payment flow: loading, completion, cancel, batch results with their
 * error list and request body, customer create and update outcomes with response data, errors, and
 * shutdown. The two lists are raw types, so their element types are unchecked.
 */
package app.payment;

import app.cash.paykit.core.models.response.CustomerResponseData;

import java.util.List;

import customer.Customer;

public interface PaymentListener {

    void onLoading();

    void onComplete();

    void onCancel();

    void onBatchResult(List resultList, List errorList, String request4JsonBody);

    void onCustomerCreated(Customer customer, CustomerResponseData createCustErrorResponse);

    void onCustomerUpdated(Customer.Update customerUpdate, CustomerResponseData updateCustErrorResponse);

    void onError(Customer.Error error);

    void shutdown();
}
